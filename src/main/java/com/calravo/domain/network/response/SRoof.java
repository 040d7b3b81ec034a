package com.calravo.domain.network.response;

/**
 * One entry of the SRoofs lookup list in SaleCarsLookupData.
 */
public class SRoof extends LookupItem<Object> {
}
