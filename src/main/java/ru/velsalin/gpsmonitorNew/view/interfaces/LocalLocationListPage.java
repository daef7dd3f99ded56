/*
 * Page showing a list of LocalLocation objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;

public interface LocalLocationListPage extends Page<List<LocalLocation>> {
}
