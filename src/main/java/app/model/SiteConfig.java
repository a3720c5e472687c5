package app.model;

/** A configured video site (also called as bean.SiteConfig, model.SiteConfig). */
public class SiteConfig {
}
