// Stand-in for the activity-result contracts that the shrinker merged into one class, picked by
// kind: 2 asks for several permissions at once and answers whether all were granted, 3 starts an
// activity for its result, and any other kind asks for one permission. Each hands on to the real
// androidx.activity contract.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public final class b1_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract contract;

    public b1_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 3:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return this.contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return answer(this.contract.parseResult(resultCode, intent));
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        SynchronousResult result = this.contract.getSynchronousResult(context, input);
        return result == null ? null : new SynchronousResult<>(answer(result.getValue()));
    }

    /** Kind 2 answers true only when every permission asked for was granted. */
    private Object answer(Object result) {
        if (this.kind != 2) {
            return result;
        }
        Map<String, Boolean> grants = (Map<String, Boolean>) result;
        if (grants.isEmpty()) {
            return false;
        }
        for (Boolean granted : grants.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return false;
            }
        }
        return true;
    }
}
