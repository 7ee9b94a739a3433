/* Stand-in for the AppLovin MAX SDK (not served by any registry): the reward of a rewarded ad,
   which this stand-in never grants. */
package com.applovin.mediation;

public interface MaxReward {
}
