/*
 * Adds nothing to ActionBarDrawerToggle: it only exposes the toolbar constructor, so the toggle
 * icon sits on the given toolbar and opens and closes the given drawer.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The drawer toggle that MainActivity sets on the toolbar of each page.
 */
public class MyActionBarDrawerToggle extends ActionBarDrawerToggle {
  public MyActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 @StringRes int openDrawerContentDescRes,
                                 @StringRes int closeDrawerContentDescRes) {
    // The two string resources are the accessibility descriptions announced on opening and on
    // closing.
    super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
  }
}
