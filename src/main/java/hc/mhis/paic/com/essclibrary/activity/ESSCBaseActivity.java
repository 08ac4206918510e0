/*
 * Base for the SDK's screens. onCreate sets the subclass layout and then calls baseInit,
 * openActivity starts other base screens, and the first back press finishes the screen.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

public abstract class ESSCBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int layoutId = getLayoutId();
        // A layout id of zero or less skips setContentView, so a subclass can build its views
        // itself in baseInit.
        if(layoutId > 0){
            setContentView(layoutId);
        }

        // Runs after the layout is set, so subclasses can look up their views here.
        baseInit(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void baseInit(Bundle savedInstanceState);

    protected void showShortToast(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<? extends ESSCBaseActivity> tClass) {
        openActivity(tClass, null);
    }

    protected void openActivity(Class<? extends ESSCBaseActivity> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen. Repeats from a held key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
               finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
