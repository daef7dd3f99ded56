package ru.velsalin.gpsmonitorNew.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;

/**
 * Интерфейс обратного вызова активити
 */
public interface ActivityCallback extends BaseActivity {

    /**
     * Загрузить основные данные устройства пользователя
     * @param devId идентификатор установки (DeviceId), может быть null
     * @param regId push-токен Firebase, может быть null
     */
    void loadMyDeviceInfo(@Nullable String devId, @Nullable String regId);

    /**
     * @param myBaseInfo базовая информация об устройстве пользователя
     */
    void setMyDeviceBaseInfo(Device myBaseInfo);

    /**
     * Показать диалог авторизации в гугл
     */
    void acquireAccount();

    /**
     * Перерисовать меню приложения
     */
    void updateMenu();

    /**
     * Вернуться к первому фрагменту в стеке, заменив первый
     * @param fromProfileSetup переход после настройки профиля (передаётся в HomeFragment.newInstance)
     */
    void toFirstPage(boolean fromProfileSetup);

    /**
     * @return активити
     */
    AppCompatActivity getActivity();

    /**
     * @return контекст
     */
    Context getContext();

    /**
     * Вернуться к предыдущему фрагменту
     */
    void backFragment();

    /**
     * Перезагрузить страницу с таким же фрагментом
     */
    void backPageWithReload();
    /**
     * Вернуться к предыдущей странице с сообщением
     * @param messageToTopPage сообщение
     * @param messageData данные сообщения
     */
    void backPageWithMessage(String messageToTopPage, Object messageData);

    /**
     * Добавить фрагмент, старый оставить в стеке
     * @param fragment фрагмент для добавления
     */
    void pushFragment(Fragment fragment);

    /**
     * Заменить фрагмент фрагментом (старый не сохраняется в стеке)
     * @param fragment фрагмент для замены
     */
    void replaceFragment(Fragment fragment);

    /**
     * Настроить тулбар
     * @param toolbar тулбар
     */
    void setupToolbar(@Nullable Toolbar toolbar);

    /**
     * Установить отображение иконки в тулбаре
     * @param enabled отображать ли иконку
     */
    void setDrawerIndicatorEnabled(boolean enabled);

    /**
     * Обработчик входящих push-уведомлений
     * @param pushData данные уведомления
     * @param fromBackground Уведомление пришло, когда приложение было свернуто
     * @return принял ли сообщение активити
     */
    boolean handlePushData(PushData pushData, boolean fromBackground);

    /**
     * Проиграть вибрацию
     * @param milliseconds Время в миллисекундах
     */
    void vibrate(long milliseconds);

    /**
     * Declared again to match the method every activity already has, so an AppCompatActivity meets
     * it with no extra code. invalidateOptionsMenu and setTitle below work the same way.
     */
    LayoutInflater getLayoutInflater();

    /**
     * Перерисовать меню
     */
    void invalidateOptionsMenu();

    /**
     * Установить заголовок Тулбара
     * @param title заголовок тулбара
     */
    void setTitle(CharSequence title);

    /**
     * Установить заголовок тулбара по идентификатору строки
     * @param titleId идентификатор строки
     */
    void setTitle(int titleId);
}
