package ch.sic.ibantool;

class Spec_ESCodierzeile_OLYMPIC extends Spec_ESCodierzeile {
}
