package components;

/** Marks a registrar of components; DefaultRegistrar adds nothing to it. */
public interface Registrar {}
