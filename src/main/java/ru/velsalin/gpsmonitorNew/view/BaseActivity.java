package ru.velsalin.gpsmonitorNew.view;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

/**
 * Базовый интерфейс активити
 */
public interface BaseActivity {
    /**Такой метод есть в каждой активити*/
    LayoutInflater getLayoutInflater();
    /**Получить билдер алерт-диалога*/
    AlertDialog.Builder getAlertDialogBuilder();

    /** Обработчик нажатия кнопки Назад*/
    void onBackPressed();

}
