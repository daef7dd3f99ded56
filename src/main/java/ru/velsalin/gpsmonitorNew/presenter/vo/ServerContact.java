package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * A contact that the server lists for this device: a name, a phone and the device behind them.
 */
public class ServerContact {

    private String name;
    private String phone;
    private Device device;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
