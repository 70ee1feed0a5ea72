// Stand-in for the driving-detection SDK's Thrift struct of a token and a configuration (fields 1 and 2, both required).
package unnamed;

public final class TokenConfiguration {
    public final TokenInfo token;
    public final ConfigurationInfo configuration;

    public TokenConfiguration(PairHolder holder) {
        this.token = (TokenInfo) holder.primary;
        this.configuration = (ConfigurationInfo) holder.secondary;
    }
}
