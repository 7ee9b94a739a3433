/*
 * Gson response model holding a UserInfo read from the JSON result field, null unless parsing
 * fills it.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class UserResponse extends ApiResponse {

  @SerializedName("result")
  private final UserInfo result;

  public UserResponse() {
    super(0, 1);
    this.result = null;

  }

  public final UserInfo getResult() {
    return result;
  }
}
