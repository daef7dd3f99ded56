/*
 * Builds one input row from a CallInput: it inflates a layout, binds the label, code field and
 * progress bar, and shows the input's title in the label. Callers take the root through getView
 * and reach the bound child views through the getters.
 */
package ru.velsalin.gpsmonitorNew.view.custom.inputs;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.CallInput;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class CallInputView extends InputView {

    @BindView(R.id.label_view)
    protected TextView labelView;
    @BindView(R.id.code_field)
    protected EditText codeField;
    @BindView(R.id.loading)
    ProgressBar loadingPB;

    private View view;
    private CallInput input;

    public CallInputView(ActivityCallback callbackActivity, CallInput input){
        this.input = input;
        // The layout is inflated with a null parent, so the root is attached nowhere; the caller
        // must add getView() to a container itself.
        view = callbackActivity.getLayoutInflater().inflate(R.layout.item_input_call, null);
        ButterKnife.bind(this, view);

        labelView.setText(input.getTitle());
        // setMinEms sets a minimum width in ems from getMaxLength; it does not limit how many
        // characters can be typed.
        codeField.setMinEms(input.getMaxLength());
    }

    public TextView getLabelView() {
        return labelView;
    }

    public EditText getCodeField() {
        return codeField;
    }

    public ProgressBar getLoadingPB() {
        return loadingPB;
    }

    @Override
    public View getView() {
        return view;
    }
    public CallInput getInput() {return input;}
}
