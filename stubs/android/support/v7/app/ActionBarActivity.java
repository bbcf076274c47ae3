// Stand-in for the old support library's ActionBarActivity (not served on Maven Central): the
// same activity, now AndroidX's AppCompatActivity, under its old name.
package android.support.v7.app;

import androidx.appcompat.app.AppCompatActivity;

public class ActionBarActivity extends AppCompatActivity {
}
