package ru.velsalin.gpsmonitorNew.presenter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.dialogs.ConfirmDlg;

/**
 * A server call that subclasses send in execute. confirmParams live in the object and are exposed
 * through getMap, so they persist between execute calls on the same request.
 */
public abstract class ServerRequest {

	/**
	 * Дополнительные параметры, которые будут переданы с запросом
	 */
	protected Map<String, String> confirmParams = new HashMap<>();
	private ActivityCallback activityCallback;

	private ConfirmDlg confirmDlg;

	public ServerRequest(ActivityCallback activityCallback) {
		this.activityCallback = activityCallback;
	}

	public abstract void execute(@Nullable String devId, @Nullable String regId);

	/**
	 * Отображает окно диалога для подтверждения данных
	 */
	public void showConfirmDlg(ru.velsalin.gpsmonitorNew.Error.NeedConfirm needConfirm) {
		// Each call closes the dialog before, creates a new one and keeps only the latest. The
		// start, stop and dismiss methods act on that dialog.
		dismissConfirmDlg();
		confirmDlg = new ConfirmDlg(activityCallback, needConfirm, this);
		confirmDlg.show();
	}

	public Map<String, String> getMap() {
		return confirmParams;
	}

	/**
	 * Заставляет окно диалога подтверждений начать процесс загрузки и блокировать все
	 * элементы ввода
	 */
	public void startLoadingConfirmDlg() {
		// Before the first showConfirmDlg call there is no dialog, and this does nothing.
		if (confirmDlg != null)
			confirmDlg.startLoading();
	}

	/**
	 * Заставляет окно диалога подтверждений остановить процесс загрузки и разблокировать все
	 * элементы ввода
	 */
	public void stopLoadingConfirmDlg() {
		if (confirmDlg != null)
			confirmDlg.stopLoading();
	}

	/**
	 * Закрывает окно подтверждения
	 */
	public void dismissConfirmDlg() {
		if (confirmDlg != null)
			confirmDlg.dismiss();
	}

	private String getLogTag() {
		return getClass().getSimpleName();
	}
}
