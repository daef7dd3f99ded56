package ru.velsalin.gpsmonitorNew.view.custom;

/**
 * for fragments, which need to update menu from activity
 */

public interface IWithUpdatableMenu {
  /**
   * Implementations rebuild their menu items when the activity calls this.
   */
  void updateMenu();
}
