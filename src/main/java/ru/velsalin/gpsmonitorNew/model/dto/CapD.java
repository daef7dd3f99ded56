/*
 * Empty class with no fields or methods; it carries no data.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

public class CapD {}
