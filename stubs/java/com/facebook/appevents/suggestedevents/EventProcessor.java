/* Stand-in for the click processing of the Facebook SDK's suggested-events ViewOnClickListener,
   which facebook-core keeps private: works out and logs the event that a click stands for. */
package com.facebook.appevents.suggestedevents;

public interface EventProcessor {

    void process();
}
