/*
 * Concrete empty subclass whose behaviour all comes from RtbAdapterStubBase.
 */
package app.ads.core;

public final class RtbAdapterStub extends RtbAdapterStubBase {
}
