// AndroidX FragmentManager under the short name that the SDK viewer's canvas fragment uses:
// a(tag) finds a fragment by tag, a() begins a transaction (a(fragment, tag) adds, a() commits),
// b() runs the pending transactions.
package android.support.v4.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class o {
    private final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public boolean b() {
        return manager.executePendingTransactions();
    }

    public static final class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction a(Fragment fragment, String tag) {
            transaction.add(fragment, tag);
            return this;
        }

        public int a() {
            return transaction.commit();
        }
    }
}
