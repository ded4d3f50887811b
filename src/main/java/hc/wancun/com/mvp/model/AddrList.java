/*
 * Response bean with an intention string and a list of Address entries. Each entry holds contact,
 * region and id strings. BaseEntity adds msg and login_expired.
 */
package hc.wancun.com.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddrList extends BaseEntity {

    private String intention;
    private List<Address> address;

    public String getIntention() {
        return intention;
    }

    public List<Address> getAddress() {
        return address;
    }

    public static class Address {
        private String city;
        /**
         * "default" is a Java keyword, so that key is mapped onto defaultX and read as an int.
         */
        @SerializedName("default")
        private int defaultX;
        private String name;
        private String phone;
        private String province;
        private String district;
        private String address;
        /**
         * This is the only field with a setter. When the JSON omits it, Gson leaves it false until
         * setCheck changes it.
         */
        private boolean check;
        private String id;

        public String getCity() {
            return city;
        }

        public int getDefaultX() {
            return defaultX;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }
    }
}
