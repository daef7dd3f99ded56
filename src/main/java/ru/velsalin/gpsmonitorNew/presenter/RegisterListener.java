package ru.velsalin.gpsmonitorNew.presenter;

public interface RegisterListener {

	/**
	 * Вызывается при успешной регистрации устройства
	 */
	void onRegistered();

	/**
	 * Called when device registration fails; no error detail is passed.
	 */
	void onError();
}
