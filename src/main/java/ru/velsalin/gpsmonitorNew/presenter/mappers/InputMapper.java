/*
 * Converts a server input description into a presentation input, choosing the subclass from the
 * type string: a call type gives a filled CallInput, and other recognised types give an empty
 * UnknownInput. A null description maps to null, while a null or empty type string stops the
 * mapping with a RuntimeException.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.InputD;
import ru.velsalin.gpsmonitorNew.presenter.vo.CallInput;
import ru.velsalin.gpsmonitorNew.presenter.vo.Input;
import ru.velsalin.gpsmonitorNew.presenter.vo.UnknownInput;

import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class InputMapper extends BaseMapper implements Func1<InputD, Input> {
    @Inject
    public InputMapper() {}

    @Override
    public Input call(InputD inputD) {

        if (inputD == null) return null;

        if (TextUtils.isEmpty(inputD.getType()))
            throw new RuntimeException("Incorrect server response:  inputD with empty type");

        Input.Type type = Input.Type.parseType(inputD.getType());
        switch (type) {
            case CALL: {
                CallInput callInput = new CallInput();
                callInput.setName(inputD.getName());
                // Required arrives as a number: 0 becomes false and any other value, for example 1
                // or 2, becomes true.
                callInput.setRequired(inputD.getRequired() != 0);
                callInput.setTitle(inputD.getTitle());
                callInput.setMaxLength(inputD.getMaxLength());
                return callInput;
            }
            case UNKNOWN: {
                return new UnknownInput();
            }
        }

        // Fallback for any type constant the switch does not list, so a new enum value still maps
        // to something.
        return new UnknownInput();
    }
}
