/*
 * Maps an ad slot's configured type string to the matching ad loader, creating a new provider on
 * each call.
 */
package app.reward;

public class AdProviderFactory implements ProviderFactory {

  @Override
  public AdProvider createProvider(SspConfig.ConverterOptions pid) {
    // Matching is exact and case-sensitive, and a null type throws NullPointerException, as Java
    // string switches do.
    switch (pid.type) {
      case "baiduFeed":
        return new BaiduFeedAdLoader(pid);
      case "baiduSplash":
        return new BaiduSplashAdLoader(pid);
      case "baiduFullScreenVideo":
        return new BaiduFullScreenVideoAdLoader(pid);
      case "baiduNativeCpu":
        return new BaiduNativeCpuAdLoader(pid);
      case "baiduExpressInterstitial":
        return new BaiduExpressInterstitialAdLoader(pid);
      case "baiduRewardVideo":
        return new BaiduRewardVideoAdLoader(pid);
      // Unknown types are logged and return null, so callers must check the result before use.
      default:
        ErrorLogger.e("Not supported pid.type:%s", pid.type);
        return null;
    }
  }
}
