package com.calravo.domain.network.response;

/**
 * One entry of the Cities lookup list in SaleCarsLookupData.
 */
public class City extends LookupItem<Object> {
}
