/*
 * Empty Serializable class whose only member is a fixed serialVersionUID.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

public class Chat implements Serializable {
    public static final long serialVersionUID = 2018021801L;
}
