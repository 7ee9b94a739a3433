/*
 * Plain holder pairing a name with a list of tags.
 */
package app.dorneren.async;

import java.util.List;

public class UserTags {
   public String name;
   public List<String> tags;
}
