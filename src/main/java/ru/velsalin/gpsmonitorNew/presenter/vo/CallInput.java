package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * An input that the server confirms by a call: the user enters the code of that call.
 */
public class CallInput extends Input {

    private String name;
    private boolean required;
    private String title;
    private int maxLength;

    public CallInput() {
        super(Type.CALL);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
