package com.calravo.domain.network.response;

/**
 * One entry of the InsideColors lookup list in SaleCarsLookupData.
 */
public class InsideColor extends LookupItem<Object> {
}
