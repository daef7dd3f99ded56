/*
 * Base for input rows; each subclass supplies its root view through the package-private getView.
 */
package ru.velsalin.gpsmonitorNew.view.custom.inputs;

import android.view.View;

public abstract class InputView {

    abstract View getView();
}
