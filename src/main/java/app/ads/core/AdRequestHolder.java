/*
 * Holds an ad request task and its request configuration in two final fields set at construction.
 */
package app.ads.core;

public final class AdRequestHolder<AdT extends LoadedAd> {
   public final AdRequestTask<AdT> adRequest;
   public final RequestConfig requestConfig;

   public AdRequestHolder(AdRequestTask<AdT> adRequest, RequestConfig requestConfig) {
      this.adRequest = adRequest;
      this.requestConfig = requestConfig;
   }
}
