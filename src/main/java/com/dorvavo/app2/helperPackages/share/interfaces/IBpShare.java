/*
 * Contract for sharing one BpShareData and reporting success as a boolean.
 */
package com.dorvavo.app2.helperPackages.share.interfaces;

import com.dorvavo.app2.helperPackages.share.models.BpShareData;

public interface IBpShare {
    boolean share(final BpShareData oData);
}
