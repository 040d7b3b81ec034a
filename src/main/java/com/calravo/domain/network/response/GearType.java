package com.calravo.domain.network.response;

/**
 * One entry of the GearTypes lookup list in SaleCarsLookupData.
 */
public class GearType extends LookupItem<Object> {
}
