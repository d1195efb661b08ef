package com.gitonway.lee.niftynotification.lib;

/**
 * Stand-in for niftynotification's Configuration: how a notification looks and how long it shows.
 */
public class Configuration {
	final Builder values;

	Configuration(Builder values) {
		this.values = values;
	}

	public static class Builder {
		long animDuration;
		long displayDuration;
		String textColor;
		String backgroundColor;
		String iconBackgroundColor;
		int textPaddingDp;
		int viewHeightDp;
		int textLines;
		int textGravity;

		/** Slide in and out time, ms. */
		public Builder setAnimDuration(long animDuration) {
			this.animDuration = animDuration;
			return this;
		}

		/** Time shown between sliding in and out, ms. */
		public Builder setDispalyDuration(long displayDuration) {
			this.displayDuration = displayDuration;
			return this;
		}

		/** Text color, "#AARRGGBB". */
		public Builder setTextColor(String textColor) {
			this.textColor = textColor;
			return this;
		}

		/** Background color, "#AARRGGBB". */
		public Builder setBackgroundColor(String backgroundColor) {
			this.backgroundColor = backgroundColor;
			return this;
		}

		/** Icon background color, "#AARRGGBB"; with no icon here, it edges the message. */
		public Builder setIconBackgroundColor(String iconBackgroundColor) {
			this.iconBackgroundColor = iconBackgroundColor;
			return this;
		}

		/** Padding around the text, dp. */
		public Builder setTextPadding(int textPaddingDp) {
			this.textPaddingDp = textPaddingDp;
			return this;
		}

		/** Height of the notification, dp. */
		public Builder setViewHeight(int viewHeightDp) {
			this.viewHeightDp = viewHeightDp;
			return this;
		}

		/** Most lines of text shown. */
		public Builder setTextLines(int textLines) {
			this.textLines = textLines;
			return this;
		}

		/** Text placement inside the notification (Gravity). */
		public Builder setTextGravity(int textGravity) {
			this.textGravity = textGravity;
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
