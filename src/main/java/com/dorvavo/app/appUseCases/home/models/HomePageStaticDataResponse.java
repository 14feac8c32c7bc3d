/*
 * Gson target for the fetchHomePageStaticData handshake response. It gathers the top menu, feature
 * list, three banner lists, bottom gradient and tab menu, side menu, fixed bottom section, feature
 * tiles and club model. Every key is snake_case with no alternates, and any key absent from the
 * JSON leaves its field null.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedSideMenuOption;
import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedTabMenuOption;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomePageStaticDataResponse implements Serializable {

    /**
     * top_menu is a single object, not a list or map, and it is returned by
     * getHomeNavMenuModalMap.
     */
    @SerializedName(value = "top_menu")
    HomeNavMenuModal dataMap;

    /**
     * features_menu is a JSON array read into a List, although the field and getter names say Map.
     */
    @SerializedName(value = "features_menu")
    List<FeaturesModel> featuresModelMap;

    /**
     * Three separate keys (horizontal_banner, vertical_banner, vertical_autoscroll) each fill
     * their own BannerModel list.
     */
    @SerializedName(value = "horizontal_banner")
    List<BannerModel> horizontalBanner;


    @SerializedName(value = "bottom_gradient_color")
    GradientModel bottomGradientColorMap;

    /**
     * Filled from the key bottom_tap_menu, spelled exactly as written, and returned by
     * getBottomMenuModelMap.
     */
    @SerializedName(value = "bottom_tap_menu")
    List<ResponseFeedTabMenuOption> bottomMenuModelMap;

    @SerializedName(value = "vertical_banner")
    List<BannerModel> verticalBannerModels;

    @SerializedName(value = "vertical_autoscroll")
    List<BannerModel> verticalBannerAutoScroll;

    /**
     * side_menu_options is a list of side-menu options, exposed through getSideMenuMap.
     */
    @SerializedName(value = "side_menu_options")
    private List<ResponseFeedSideMenuOption> sideMenuMap;

    /**
     * bottom_fixed_side_menu and features_tiles_menu are single objects, each parsed into its own
     * response type.
     */
    @SerializedName(value = "bottom_fixed_side_menu")
    ResponseBottomFixedSection responseBottomFixedSection;

    @SerializedName(value = "features_tiles_menu")
    ResponseHomepageFeaturesTilesMenu responseHomepageFeaturesTilesMenu;

    @SerializedName("bp_club_model")
    private BpClubModel clubModel;

    public GradientModel getBottomGradientColorMap() {
        return bottomGradientColorMap;
    }

    public List<ResponseFeedTabMenuOption> getBottomMenuModelMap() {
        return bottomMenuModelMap;
    }

    public BpClubModel getClubModel() {
        return clubModel;
    }

    public List<FeaturesModel> getFeaturesModelMap() {
        return featuresModelMap;
    }

    /**
     * Returns the object parsed from top_menu.
     */
    public HomeNavMenuModal getHomeNavMenuModalMap() {
        return dataMap;
    }

    public List<BannerModel> getHorizontalBanner() {
        return horizontalBanner;
    }

    public ResponseBottomFixedSection getResponseBottomFixedSection() {
        return responseBottomFixedSection;
    }

    public ResponseHomepageFeaturesTilesMenu getResponseHomepageFeaturesTilesMenu() {
        return responseHomepageFeaturesTilesMenu;
    }

    public List<ResponseFeedSideMenuOption> getSideMenuMap() {
        return sideMenuMap;
    }

    public List<BannerModel> getVerticalBannerAutoScroll() {
        return verticalBannerAutoScroll;
    }

    public List<BannerModel> getVerticalBannerModels() {
        return verticalBannerModels;
    }
}
