package com.calravo.domain.network.response;

/**
 * One entry of the Colors lookup list in SaleCarsLookupData.
 */
public class Color extends LookupItem<Object> {
}
