/*
 * Registers Toolbar's inspectable properties with a PropertyMapper and offers a few Typeface
 * fallback builder helpers. Each map method ties a property name to an attribute resource id and
 * returns an int property id. The caller keeps that id to report the value through a
 * PropertyReader later, so mapping must happen before any reading. mapInt is used for margins and
 * insets, mapResourceId for the popup theme, and mapObject for text, icons, the menu and
 * descriptions.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.inspector.PropertyMapper;

public abstract class ToolbarAttributeMapper {
   public static int mapTitle(final PropertyMapper mapper) {
      return mapper.mapObject("title", 2130970060);
   }

   public static void doNothing() {
   }

   public static int mapPopupTheme(final PropertyMapper mapper) {
      return mapper.mapResourceId("popupTheme", 2130969645);
   }

   /**
    * The builder starts from the given family. addCustomFallback appends more families, and
    * setSystemFallback names the system family tried after them.
    */
   public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(final FontFamily family) {
      return new Typeface.CustomFallbackBuilder(family);
   }

   public static void noOp() {
   }

   public static int mapSubtitle(final PropertyMapper mapper) {
      return mapper.mapObject("subtitle", 2130969896);
   }

   public static int mapCollapseIcon(final PropertyMapper mapper) {
      return mapper.mapObject("collapseIcon", 2130968820);
   }

   public static FontFamily.Builder newFontFamilyBuilder(final Font font) {
      // Starts a family that holds this font, and the built family can seed
      // newCustomFallbackBuilder.
      return new FontFamily.Builder(font);
   }

   public static int mapMenu(final PropertyMapper mapper) {
      return mapper.mapObject("menu", 2130969516);
   }

   public static int mapTitleMarginStart(final PropertyMapper mapper) {
      // Margins use mapInt, so the reader must supply an int for these ids.
      return mapper.mapInt("titleMarginStart", 2130970067);
   }

   public static FontFamily.Builder createFontFamilyBuilder(final Font font) {
      return new FontFamily.Builder(font);
   }

   public static int mapTitleMarginTop(final PropertyMapper mapper) {
      return mapper.mapInt("titleMarginTop", 2130970068);
   }

   public static void addCustomFallback(final Typeface.CustomFallbackBuilder builder, final FontFamily family) {
      builder.addCustomFallback(family);
   }

   public static void setSystemFallback(final Typeface.CustomFallbackBuilder builder, final String familyName) {
      builder.setSystemFallback(familyName);
   }

   public static int mapTitleMarginBottom(final PropertyMapper mapper) {
      return mapper.mapInt("titleMarginBottom", 2130970065);
   }

   public static int mapContentInsetLeft(final PropertyMapper mapper) {
      // Left and right insets are mapped apart from the start and end insets, so each one is
      // reported separately.
      return mapper.mapInt("contentInsetLeft", 2130968928);
   }

   public static int mapContentInsetRight(final PropertyMapper mapper) {
      return mapper.mapInt("contentInsetRight", 2130968929);
   }

   public static int mapContentInsetStart(final PropertyMapper mapper) {
      return mapper.mapInt("contentInsetStart", 2130968930);
   }

   public static int mapContentInsetEnd(final PropertyMapper mapper) {
      return mapper.mapInt("contentInsetEnd", 2130968926);
   }

   public static int mapContentInsetStartWithNavigation(final PropertyMapper mapper) {
      return mapper.mapInt("contentInsetStartWithNavigation", 2130968931);
   }

   public static int mapContentInsetEndWithActions(final PropertyMapper mapper) {
      return mapper.mapInt("contentInsetEndWithActions", 2130968927);
   }

   public static int mapLogo(final PropertyMapper mapper) {
      return mapper.mapObject("logo", 2130969439);
   }

   public static int mapLogoDescription(final PropertyMapper mapper) {
      return mapper.mapObject("logoDescription", 2130969441);
   }

   public static int mapNavigationIcon(final PropertyMapper mapper) {
      return mapper.mapObject("navigationIcon", 2130969585);
   }

   public static int mapNavigationContentDescription(final PropertyMapper mapper) {
      return mapper.mapObject("navigationContentDescription", 2130969584);
   }

   public static int mapCollapseContentDescription(final PropertyMapper mapper) {
      return mapper.mapObject("collapseContentDescription", 2130968819);
   }
}
