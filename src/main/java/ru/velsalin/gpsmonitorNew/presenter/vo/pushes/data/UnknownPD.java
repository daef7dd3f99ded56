/*
 * Keeps a push that matched no handled kind, with its raw key-value pairs held in a map that is
 * set after construction.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Неизвестное или необработанное уведомление
 */
public class UnknownPD extends PushData {
    /**
     * Stays null until setMap is called, because the constructor does not set it.
     */
    @NotNull
    private HashMap<String,String> map;

    public UnknownPD(PushType type) {
        super(type);
    }

    @NotNull
    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(@Nullable HashMap<String, String> map) {
        this.map = map;
    }
}
