package com.calravo.domain.network.response;

/**
 * One entry of the Cylinders lookup list in SaleCarsLookupData.
 */
public class Cylinder extends LookupItem<Object> {
}
