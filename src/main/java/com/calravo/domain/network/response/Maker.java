package com.calravo.domain.network.response;

/**
 * One entry of the Makers lookup list in SaleCarsLookupData.
 */
public class Maker extends LookupItem<Object> {
}
