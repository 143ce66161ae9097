// Stand-in for android.support.v7.app.ActionBarActivity of the Android support library
// (appcompat-v7 before 22.1), which the served appcompat-v7 28 no longer has: the old name of
// AppCompatActivity, which it extends unchanged.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
