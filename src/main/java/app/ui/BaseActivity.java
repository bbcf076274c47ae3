/*
 * Abstract activity base that adds no behaviour to Activity.
 */
package app.ui;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
