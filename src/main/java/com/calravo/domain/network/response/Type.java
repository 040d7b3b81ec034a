package com.calravo.domain.network.response;

/**
 * One entry of the Types lookup list in SaleCarsLookupData.
 */
public class Type extends LookupItem<Object> {
}
