package unnamed;

/**
 * Every field is a boxed type, so an absent value stays null instead of turning into 0 or false.
 */
public final class LocationRecord {
    public String address;

    public Double altitude;

    public Boolean available;

    public String category;

    public String city;

    public String code;

    public String color;

    public String currency;

    public String description;

    public Boolean featured;

    public Double height;

    public Double latitude;

    public Double longitude;

    public Double price;

    public Double radius;

    public Double rating;

    public Double score;

    public String subtitle;

    public String tag;

    public String title;

    public Double weight;

    public Double width;
}
