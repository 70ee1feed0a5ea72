/*
 * Holds four token request fields and converts them to and from a JSON string through
 * FailureLogEntry. Both directions use the same keys, so the output round-trips.
 */
package unnamed;

import org.json.JSONException;

public class TokenJsonModel implements JsonReadable, JsonWritable{
	public String grantType;
	public String tokenType;
	public String code;
	public String refreshToken;

	public TokenJsonModel() {
	}
	@Override
	public final String toJsonString() throws JSONException {
		FailureLogEntry jSONObject = new FailureLogEntry();
		// putValue takes the value first and the key second.
		jSONObject.putValue(this.grantType, "grant_type");
		jSONObject.putValue(this.tokenType, "token_type");
		jSONObject.putValue(this.code, "code");
		jSONObject.putValue(this.refreshToken, "refresh_token");
		return jSONObject.toString();
	}

	@Override
	public final void fromJson(String jSONString) throws JSONException {
		FailureLogEntry jSONObject = new FailureLogEntry(jSONString);
		// Each field is overwritten from its key, replacing any earlier value.
		this.grantType = jSONObject.readString("grant_type");
		this.tokenType = jSONObject.readString("token_type");
		this.code = jSONObject.readString("code");
		this.refreshToken = jSONObject.readString("refresh_token");
	}
}
