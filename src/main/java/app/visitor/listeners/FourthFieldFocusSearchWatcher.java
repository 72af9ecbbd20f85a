/*
 * Text watcher on vehicleNumber4 whose onTextChanged runs a rightward focus search whenever that
 * field holds text. Unlike the watchers for the first three fields, it does not request focus on
 * the view it finds, so focus stays in the fourth field. Its other two callbacks are empty.
 */
package app.visitor.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

public class FourthFieldFocusSearchWatcher implements TextWatcher {
    public final NewExpectedVisitorInDetailView view;

    public FourthFieldFocusSearchWatcher(NewExpectedVisitorInDetailView view) {
        this.view = view;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (view.vehicleNumber4 != null && view.vehicleNumber4.length() > 0) {
            view.vehicleNumber4.focusSearch(View.FOCUS_RIGHT);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
