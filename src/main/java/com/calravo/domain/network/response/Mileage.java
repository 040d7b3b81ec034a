package com.calravo.domain.network.response;

/**
 * One entry of the Mileages lookup list in SaleCarsLookupData. Not final and with the implicit
 * public no-arg constructor, because the forms subclass it anonymously for their "any" entry;
 * getParentID is therefore declared as Object. Fields stay null when their JSON key is missing
 * or null.
 */
public class Mileage extends LookupItem<Object> {
}
