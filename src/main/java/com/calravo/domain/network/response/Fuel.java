package com.calravo.domain.network.response;

/**
 * One entry of the Fuels lookup list in SaleCarsLookupData.
 */
public class Fuel extends LookupItem<Object> {
}
