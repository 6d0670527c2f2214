/*
 * Gson model for the get-ads-list reply: a status flag and a message wrap a Publisher, whose
 * publishers object holds one optional block per ad network, and each network block holds one
 * optional block per ad format with an id string and a show_time integer. Callers walk it with
 * chained getters, for example
 * getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id(). Nesting is done
 * only with non-static inner classes, and every getter returns its field unchanged. A key missing
 * from the JSON therefore leaves null, 0 or false somewhere along such a chain, and each step
 * needs its own null check.
 */
package ads.api.model;

import com.google.gson.annotations.SerializedName;

public class AdsResponse {

    /**
     * Bound by field name to the key status; stays false when the key is absent, so a missing key
     * reads the same as an explicit false.
     */
    public boolean status;

    /**
     * Bound by field name to the key message; null when the reply omits it.
     */
    public String message;

    /**
     * Bound by field name to the key data; null when absent, so the whole getter chain below must
     * stop here in that case.
     */
    public Publisher data;

    /**
     * Returns the field as parsed, with no copy and no default object; a reply without data gives
     * null.
     */
    public Publisher getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public class Publisher {
        /**
         * Read as an int; 0 when the key is missing, which cannot be told apart from an explicit
         * 0.
         */
        public int publisher_id;
        public String publisher_name;

        /**
         * Entry to the per-network blocks, read from the key publishers; null when the reply has
         * none.
         */
        public Publishers publishers;

        /**
         * The qualified return type Publisher.Publishers names the same inner class as the field.
         */
        public Publisher.Publishers getPublishers() {
            return publishers;
        }

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }


        /**
         * One field per network, with the keys admob, adcolony, mopub, ironsource and facebook; a
         * network left out of the reply leaves its field null, so each getter here can return
         * null.
         */
        public class Publishers {
            /**
             * Read from the key "admob".
             */
            @SerializedName("admob")
            public AdmobAds admob;

            /**
             * The key is all lowercase while the field is adColony, so this annotation is what
             * makes the key bind; removing it would leave the field null.
             */
            @SerializedName("adcolony")
            public AdColonyAds adColony;

            /**
             * Bound to the key mopub; the annotation only repeats the field name, so it keeps the
             * key fixed if the field is renamed.
             */
            @SerializedName("mopub")
            public MopubAds mopub;

            /**
             * No annotation, so the key is the field name ironsource; renaming the field would
             * stop it from binding and leave it null.
             */
            public IronSourceAds ironsource;

            /**
             * Read from the key "facebook", which is the field's name.
             */
            public FacebookAds facebook;

            /**
             * Each getter in this class returns its network block as parsed, so a network absent
             * from the reply gives null rather than an empty block.
             */
            public Publishers.AdmobAds getAdmob() {
                return admob;
            }

            public Publishers.AdColonyAds getAdColony() {
                return adColony;
            }

            public Publishers.MopubAds getMopub() {
                return mopub;
            }

            public Publishers.IronSourceAds getIronsource() {
                return ironsource;
            }

            public Publishers.FacebookAds getFacebook() {
                return facebook;
            }


            /**
             * Five formats with the keys banner, interstitial, open, native and native_small;
             * except for banner, the Java field names differ from the keys, so those fields can be
             * renamed as long as their annotations stay.
             */
            public class AdmobAds {

                @SerializedName("banner")
                public AdmobBanner banner;

                /**
                 * Read from the key "interstitial".
                 */
                @SerializedName("interstitial")
                public AdmobInterstitial admob_interstitial;
                /**
                 * Bound to the key open.
                 */
                @SerializedName("open")
                public AdmobOpen admob_open;
                /**
                 * Bound to the key native, kept apart from native_small so that both blocks can be
                 * present at once.
                 */
                @SerializedName("native")
                public AdmobNative admob_native;
                /**
                 * Bound to the key native_small.
                 */
                @SerializedName("native_small")
                public AdmobSmallNative admob_smallnative;

                /**
                 * Returns the field banner, although the getter name carries the admob_ prefix
                 * used by the other fields of this class.
                 */
                public AdmobBanner getAdmob_banner() {
                    return banner;
                }

                public AdmobInterstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public AdmobNative getAdmob_native() {
                    return admob_native;
                }
                public AdmobOpen getAdmob_open() {
                    return admob_open;
                }

                public AdmobSmallNative getAdmob_smallnative() {
                    return admob_smallnative;
                }



                /**
                 * Like every format class in this file, it reads only the two keys id and
                 * show_time; Gson skips any other keys in the block.
                 */
                public class AdmobInterstitial {

                    /**
                     * Null when the interstitial block has no id key.
                     */
                    @SerializedName("id")
                    public String admob_interstitial_id;

                    /**
                     * Declared int, so a missing show_time reads as 0, while a fractional or
                     * non-numeric value makes the whole parse fail instead of just this field.
                     */
                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }

                }

                /**
                 * Same id and show_time shape as AdmobInterstitial, filled from the banner key of
                 * the admob block.
                 */
                public class AdmobBanner {

                    @SerializedName("id")
                    public String admob_banner_id;

                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }

                }


                /**
                 * The fields use a capital N (admob_Native_id), but the annotations keep the JSON
                 * keys as lowercase id and show_time.
                 */
                public class AdmobNative {

                    @SerializedName("id")
                    public String admob_Native_id;

                    @SerializedName("show_time")
                    public int admob_Native_show_time;




                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }

                }

                /**
                 * Filled from the open key; its fields and getters use the OpenAd spelling rather
                 * than Open.
                 */
                public class AdmobOpen {


                    @SerializedName("id")
                    public String admob_OpenAd_id;

                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }

                }

                /**
                 * Filled from native_small; the field and getter names use smallNative while the
                 * key uses an underscore.
                 */
                public class AdmobSmallNative {

                    @SerializedName("id")
                    public String admob_smallNative_id;

                    @SerializedName("show_time")
                    public int admob_smallNative_show_time;

                    public String getAdmob_smallNative_id() {
                        return admob_smallNative_id;
                    }

                    public int getAdmob_smallNative_show_time() {
                        return admob_smallNative_show_time;
                    }

                }
            }

            /**
             * Only two formats, banner and interstitial; the getters use a capital C
             * (getAdColony_banner) while the fields are all lowercase.
             */
            public class AdColonyAds {

                @SerializedName("banner")
                public AdColonyBanner adcolony_banner;

                @SerializedName("interstitial")
                public AdColonyInterstitial adcolony_interstitial;

                public AdColonyBanner getAdColony_banner() {
                    return adcolony_banner;
                }

                public AdColonyInterstitial getAdColony_interstitial() {
                    return adcolony_interstitial;
                }


                /**
                 * Filled from the banner key of the adcolony block.
                 */
                public class AdColonyBanner {

                    @SerializedName("id")
                    public String adcolony_banner_id;

                    @SerializedName("show_time")
                    public int adcolony_banner_show_time;

                    public String getAdColony_banner_id() {
                        return adcolony_banner_id;
                    }

                    public int getAdColony_banner_show_time() {
                        return adcolony_banner_show_time;
                    }

                }


                /**
                 * Filled from the interstitial key of the adcolony block.
                 */
                public class AdColonyInterstitial {

                    @SerializedName("id")
                    public String adcolony_interstitial_id;


                    @SerializedName("show_time")
                    public int adcolony_interstitial_show_time;

                    public String getAdColony_interstitial_id() {
                        return adcolony_interstitial_id;
                    }

                    public int getAdColony_interstitial_show_time() {
                        return adcolony_interstitial_show_time;
                    }
                }
            }


            /**
             * Five formats with the keys banner, interstitial, native, leaderboard and unit;
             * leaderboard and unit appear under no other network in this model.
             */
            public class MopubAds {

                @SerializedName("banner")
                public MopubBanner mopub_banner;

                @SerializedName("interstitial")
                public MopubInterstitial mopub_interstitial;

                @SerializedName("native")
                public MopubNative mopub_native;

                @SerializedName("leaderboard")
                public MopubLeaderboard mopub_leaderboard;

                /**
                 * Bound to the key unit; its leaf class repeats Mopub in its field names
                 * (mopub_Mopub_Unit_id), and the getters keep that spelling.
                 */
                @SerializedName("unit")
                public MopubUnit mopub_unit;



                public MopubBanner getMopub_banner() {
                    return mopub_banner;
                }

                public MopubInterstitial getMopub_interstitial() {
                    return mopub_interstitial;
                }

                public MopubNative getMopub_native() {
                    return mopub_native;
                }

                public MopubLeaderboard getMopub_leaderboard() {
                    return mopub_leaderboard;
                }

                public MopubUnit getMopub_unit() {
                    return mopub_unit;
                }


                /**
                 * Filled from the banner key of the mopub block.
                 */
                public class MopubBanner {

                    @SerializedName("id")
                    public String mopub_banner_id;

                    @SerializedName("show_time")
                    public int mopub_banner_show_time;

                    public String getMopub_banner_id() {
                        return mopub_banner_id;
                    }

                    public int getMopub_banner_show_time() {
                        return mopub_banner_show_time;
                    }

                }


                /**
                 * Filled from the interstitial key of the mopub block.
                 */
                public class MopubInterstitial {

                    @SerializedName("id")
                    public String mopub_interstitial_id;

                    @SerializedName("show_time")
                    public int mopub_interstitial_show_time;

                    public String getMopub_interstitial_id() {
                        return mopub_interstitial_id;
                    }

                    public int getMopub_interstitial_show_time() {
                        return mopub_interstitial_show_time;
                    }

                }

                /**
                 * Bound to the "native" key.
                 */
                public class MopubNative {

                    /**
                     * Null when the native block has no id key.
                     */
                    @SerializedName("id")
                    public String mopub_native_id;

                    @SerializedName("show_time")
                    public int mopub_native_show_time;

                    public String getMopub_native_id() {
                        return mopub_native_id;
                    }

                    public int getMopub_native_show_time() {
                        return mopub_native_show_time;
                    }

                }

                /**
                 * Filled from leaderboard; the fields use a capital L, while the key stays
                 * lowercase through the annotations.
                 */
                public class MopubLeaderboard {

                    @SerializedName("id")
                    public String mopub_Leaderboard_id;

                    @SerializedName("show_time")
                    public int mopub_Leaderboard_show_time;

                    public String getMopub_Leaderboard_id() {
                        return mopub_Leaderboard_id;
                    }

                    public int getMopub_Leaderboard_show_time() {
                        return mopub_Leaderboard_show_time;
                    }

                }

                /**
                 * Filled from unit; like the other format classes, it holds an id string and a
                 * show_time int.
                 */
                public class MopubUnit {

                    @SerializedName("id")
                    public String mopub_Mopub_Unit_id;

                    @SerializedName("show_time")
                    public int mopub_Mopub_Unit_show_time;

                    public String getMopub_Mopub_Unit_id() {
                        return mopub_Mopub_Unit_id;
                    }

                    public int getMopub_Mopub_Unit_show_time() {
                        return mopub_Mopub_Unit_show_time;
                    }

                }

            }

            /**
             * Two formats, banner and interstitial; the whole block is read from the key
             * ironsource, which comes from the field name in Publishers.
             */
            public class IronSourceAds {

                @SerializedName("banner")
                public IronSourceBanner ironsource_banner;

                @SerializedName("interstitial")
                public IronSourceInterstitial ironsource_interstitial;

                public IronSourceBanner getIronsource_banner() {
                    return ironsource_banner;
                }

                public IronSourceInterstitial getIronsource_interstitial() {
                    return ironsource_interstitial;
                }

                /**
                 * Filled from the banner key of the ironsource block.
                 */
                public class IronSourceBanner {

                    @SerializedName("id")
                    public String ironsource_banner_id;

                    @SerializedName("show_time")
                    public int ironsource_banner_show_time;

                    public String getIronsource_banner_id() {
                        return ironsource_banner_id;
                    }

                    public int getIronsource_banner_show_time() {
                        return ironsource_banner_show_time;
                    }
                }


                /**
                 * Filled from the interstitial key of the ironsource block.
                 */
                public class IronSourceInterstitial {
                    @SerializedName("id")
                    public String ironsource_interstitial_id;

                    @SerializedName("show_time")
                    public int ironsource_interstitial_show_time;

                    public String getIronsource_interstitial_id() {
                        return ironsource_interstitial_id;
                    }

                    public int getIronsource_interstitial_show_time() {
                        return ironsource_interstitial_show_time;
                    }
                }

            }


            /**
             * Four formats with the keys banner, interstitial, native and native_small, the same
             * keys as admob except that there is no open block.
             */
            public class FacebookAds {

                @SerializedName("banner")
                public FacebookBanner facebook_banner;

                @SerializedName("interstitial")
                public FacebookInterstitial facebook_interstitial;

                @SerializedName("native")
                public FacebookNative facebook_native;

                @SerializedName("native_small")
                public FacebookSmallNative facebook_smallnative;

                public FacebookBanner getFacebook_banner() {
                    return facebook_banner;
                }

                public FacebookInterstitial getFacebook_interstitial() {
                    return facebook_interstitial;
                }

                public FacebookNative getFacebook_native() {
                    return facebook_native;
                }

                public FacebookSmallNative getFacebook_smallnative() {
                    return facebook_smallnative;
                }



                /**
                 * Filled from the banner key of the facebook block.
                 */
                public class FacebookBanner {

                    @SerializedName("id")
                    public String facebook_banner_id;

                    @SerializedName("show_time")
                    public int facebook_banner_show_time;

                    public String getFacebook_banner_id() {
                        return facebook_banner_id;
                    }

                    public int getFacebook_banner_show_time() {
                        return facebook_banner_show_time;
                    }

                }


                /**
                 * Filled from the interstitial key of the facebook block.
                 */
                public class FacebookInterstitial {

                    @SerializedName("id")
                    public String facebook_interstitial_id;

                    @SerializedName("show_time")
                    public int facebook_interstitial_show_time;

                    public String getFacebook_interstitial_id() {
                        return facebook_interstitial_id;
                    }

                    public int getFacebook_interstitial_show_time() {
                        return facebook_interstitial_show_time;
                    }
                }

                /**
                 * Filled from native, separate from the native_small block below.
                 */
                public class FacebookNative {

                    @SerializedName("id")
                    public String facebook_native_id;

                    @SerializedName("show_time")
                    public int facebook_native_show_time;

                    public String getFacebook_native_id() {
                        return facebook_native_id;
                    }

                    public int getFacebook_native_show_time() {
                        return facebook_native_show_time;
                    }
                }
                /**
                 * Filled from native_small; the field and getter names use smallNative.
                 */
                public class FacebookSmallNative {

                    @SerializedName("id")
                    public String facebook_smallNative_id;

                    @SerializedName("show_time")
                    public int facebook_smallNative_show_time;

                    public String getFacebook_smallNative_id() {
                        return facebook_smallNative_id;
                    }

                    public int getFacebook_smallNative_show_time() {
                        return facebook_smallNative_show_time;
                    }
                }

            }
        }
    }
}
