package com.calravo.domain.network.response;

/**
 * One entry of the ImportSources lookup list in SaleCarsLookupData.
 */
public class ImportSource extends LookupItem<Object> {
}
