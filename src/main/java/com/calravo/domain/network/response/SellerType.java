package com.calravo.domain.network.response;

/**
 * One entry of the SellerTypes lookup list in SaleCarsLookupData.
 */
public class SellerType extends LookupItem<Object> {
}
