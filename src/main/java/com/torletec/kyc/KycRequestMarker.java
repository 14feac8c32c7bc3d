/*
 * Empty class whose only content is its Named annotation.
 */
package com.torletec.kyc;

import annotations.Named;

@Named(name = "ECSRDKycRequest")
public final class KycRequestMarker {
}
