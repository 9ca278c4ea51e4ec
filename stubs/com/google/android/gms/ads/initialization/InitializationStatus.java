// Stand-in for Google Mobile Ads, which is not served here: it shows no ads and only lets the
// app's own ad code run.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
